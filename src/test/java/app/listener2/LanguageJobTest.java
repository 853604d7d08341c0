package app.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import common.AppInfo;

/** A user whose app shows Chinese switches it to English from the Mine tab. */
public class LanguageJobTest extends JobTest {

    private static MineFragment mine(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) return (MineFragment) f;
        }
        return null;
    }

    @Test
    public void userSwitchesTheAppFromChineseToEnglish() throws Exception {
        Zallalio.app().sp().saveString("language", "zh");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("fay@mail.test"))).commit();
        UserInfo me = new UserInfo();
        me.setUserAccount("fay@mail.test");
        Zallalio.app().updateUserInfo(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("language", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        await(() -> mine(activity) != null);

        MineFragment page = mine(activity);
        page.requireView().findViewById(R.id.rl_language).performClick();
        View popup = page.popupDialog.getContentView();
        layout(popup);
        RecyclerView languages = popup.findViewById(R.id.recycler_view);
        for (int i = 0; i < languages.getChildCount(); i++) {
            View row = languages.getChildAt(i);
            if ("English".contentEquals(((TextView) row.findViewById(R.id.tv_item)).getText())) row.performClick();
        }
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("en", Zallalio.app().sp().getLanguage());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("language", false));
    }
}
