/*
 * Builds a list adapter that mixes the caller's entities with letter header items. setEntities
 * copies the entities and derives a Letter from each non-empty pinyin's first character. It
 * appends those letters, sorts everything with PinyinComparator and refreshes. Letters get view
 * type 0 and other entities type 1, and onCreateViewHolder and onBindViewHolder dispatch on that
 * to the matching abstract create and bind methods.
 */
package country;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.CountryViewPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Adapter that adds a letter item for each group of entities and keeps them sorted.
 */
public abstract class BaseCountryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Filled in onBindViewHolder so onClick can find the holder of a clicked view; weak keys let
     * unreferenced views drop out.
     */
    public final WeakHashMap holdersByView = new WeakHashMap<>();

    /**
     * Holds the copied entities plus the generated letters, sorted; indexes here are adapter
     * positions.
     */
    public final ArrayList entities = new ArrayList<>();

    public final HashSet letters = new HashSet<>();

    public final CountryViewPool viewPool = new CountryViewPool(5);

    public final char otherLetter;

    public abstract CountryViewHolder createCountryViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent);

    public abstract void bindCountryViewHolder(RecyclerView.ViewHolder vh, Pinyinable entity);

    public abstract void bindLetterViewHolder(RecyclerView.ViewHolder vh, Letter entity);

    public BaseCountryAdapter(ArrayList entities) {
        if (entities == null) {
            throw new NullPointerException("entities == null!");
        }
        // Must be set before setEntities, which reads it when grouping non-letter initials.
        this.otherLetter = '#';
        setEntities(entities);
    }

    @Override
    public final int getItemCount() {
        return entities.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Pinyinable entity = (Pinyinable) entities.get(position);
        // Type 0 must match the branch in onCreateViewHolder that creates letter holders.
        return entity instanceof Letter ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pinyinable entity = (Pinyinable) entities.get(position);
        // A recycled holder's view is mapped again here, replacing its earlier entry.
        holdersByView.put(holder.itemView, holder);
        holder.itemView.setOnClickListener(this);
        if (entity instanceof Letter) {
            this.bindLetterViewHolder(holder, (Letter) entity);
        } else {
            //绑定数据
            this.bindCountryViewHolder(holder, entity);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return createLetterViewHolder(parent);
        } else {
            return createCountryViewHolder(parent);
        }
    }

    @Override
    public final void onClick(View v) {
        //获得点击的项目
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)
                this.holdersByView.get(v);
        if (null == holder) {
            return;
        }
        // This position indexes entities, which include the letter items.
        int position = holder.getAbsoluteAdapterPosition();
        Pinyinable entity = (Pinyinable) entities.get(position);
        this.viewPool.getClass();
    }

    //加入字母项，然后排序
    public final void setEntities(List entities) {
        if (null == entities) {
            throw new NullPointerException("entities == null!");
        }
        this.entities.clear();
        this.entities.addAll(entities);
        this.letters.clear();
        Iterator iter = entities.iterator();
        char ch;
        //遍历
        while (iter.hasNext()) {
            Pinyinable entity = (Pinyinable) iter.next();
            String str = entity.getPinyin();
            // Entities with null or empty pinyin add no letter.
            if (!TextUtils.isEmpty(str)) {
                //首字母
                ch = str.charAt(0);
                //不是字母 给他的就是 #号
                if (!isAlphabetic(ch)) {
                    ch = this.otherLetter;
                }
                // For example, pinyin "beijing" adds "b", while "3com" adds "#".
                this.letters.add(new Letter(String.valueOf(ch)));
            }
        }
        // Letters go after the copied entities; only the sort places them among them.
        this.entities.addAll(this.letters);
        Collections.sort(this.entities, new PinyinComparator(this));
        this.notifyDataSetChanged();
    }

    /**
     * 是否为英文字母
     *
     * @param ch 单个字符
     */
    public static boolean isAlphabetic(char ch) {
        // Only ASCII letters pass, so digits or accented characters fall under the other letter.
        return 'a' <= ch && 'z' >= ch || 'A' <= ch && 'Z' >= ch;
    }
}
