/*
 * Wraps a ResultCallback and reshapes each response according to action before forwarding it.
 * Action 0 passes a KYC state through and records a completed level-2 KYC in shared preferences.
 * Action 1 replaces the KYC state with an AccountAuditStatus. Any other action unwraps an
 * AllAddressBookRsp into its detail list. Errors are forwarded unchanged.
 */
package app.home.handlers;

import android.content.SharedPreferences;

import com.zallalio.Zallalio;
import com.zallalio.bean.AllAddressBookRsp;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;

import app.account.AccountAuditStatus;

import java.util.ArrayList;

public final class ResultConvertCallback implements ResultCallback
{
    /**
     * Selects the conversion: 0 for the KYC pass-through, 1 for the audit status, and any other
     * value for the address book.
     */
    public final int action;
    public final ResultCallback callback;

    public ResultConvertCallback(int action, ResultCallback callback)
    {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void onError(String msg)
    {
        switch(this.action)
        {
            case 0:
                this.callback.onError(msg);
                break;
            case 1:
                this.callback.onError(msg);
                break;
            default:
                this.callback.onError(msg);
                break;
        }
    }

    @Override
    public final void onResult(Result result)
    {
        switch(this.action)
        {
            case 0:
            {
                // Remember a completed level-2 KYC
                if(result.getCode() == 0 && ((KycState) result.getData()).getLevel() == 2
                        && ((KycState) result.getData()).getStatus() == 2)
                {
                    // commit writes synchronously. The flag is only ever set to true here and
                    // never cleared.
                    SharedPreferences.Editor editor = Zallalio.app().sp().editor;
                    editor.putBoolean("is_kyc_ok", true);
                    editor.commit();
                }

                // The original result is forwarded unchanged, whatever its level or status.
                this.callback.onResult(result);
                break;
            }
            case 1:
            {
                AccountAuditStatus status;

                // The code is checked first, so the data is cast to KycState only on success. For
                // example, level 1 with status 2 gives PASS, level 3 with status 1 gives PROC, and
                // level 0 with status 2 gives FAIL.
                if(result.getCode() != 0)
                {
                    status = AccountAuditStatus.UNKNOWN;
                }

                else if(((KycState) result.getData()).getLevel() >= 1
                        && ((KycState) result.getData()).getStatus() == 2)
                {
                    status = AccountAuditStatus.PASS;
                }

                else if(((KycState) result.getData()).getLevel() >= 1
                        && ((KycState) result.getData()).getStatus() == 1)
                {
                    status = AccountAuditStatus.PROC;
                }

                else
                {
                    // A level below 1 counts as FAIL, and so does any status other than 1 or 2.
                    status = AccountAuditStatus.FAIL;
                }

                // Code and message are copied, and the data becomes the status enum in place of
                // the KYC state.
                Result output = new Result<>();
                output.setCode(result.getCode());
                output.setData(status);
                output.setMsg(result.getMsg());
                this.callback.onResult(output);
                break;
            }
            default:
            {
                Result output = new Result<>();
                output.setCode(result.getCode());
                output.setMsg(result.getMsg());

                // A null payload becomes an empty list whatever the code, so the caller always
                // receives a list.
                if(result.getData() != null)
                {
                    output.setData(((AllAddressBookRsp) result.getData()).getAddressBookDetailResList());
                }

                else
                {
                    output.setData(new ArrayList<>());
                }

                this.callback.onResult(output);
                break;
            }
        }
    }
}
