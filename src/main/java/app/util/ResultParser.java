/*
 * Turns HTTP responses into Result objects whose data field has a concrete type. Gson first reads
 * the body as a raw Result, which leaves data as generic maps and lists. The parse methods then
 * write data back to JSON and read it again as the requested list type or class. The response
 * wrappers map the server-error status and any exception to a Result with SERVER_ERROR or
 * PARSE_ERROR and "data error", so callers get a Result rather than an exception.
 */
package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zallalio.bean.rsp.Result;

import app.account.ResultCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public abstract class ResultParser {
    public static final Gson gson = new Gson();


    /**
     * Static synchronized, so this method and parseResultObject share one class lock and never run
     * at the same time.
     */
    public static synchronized Result parseResultList(String responseData, Type listTypeToken) {
        // NOTE: list result
        Result<Object> resultList = (Result) gson.fromJson(responseData, Result.class);

        if (resultList.getData() == null) {
            // A -1 code with null data gets the message "Not Found"; other codes keep the server's
            // message.
            if(resultList.getCode() == -1){
                resultList.setMsg("Not Found");
            }
            return resultList; // nothing to convert when data is null
        }
        // Round-trips data through JSON so the generic maps Gson built become instances of
        // listTypeToken.
        String dataJson = gson.toJson(resultList.getData());
        if (TextUtils.isEmpty(dataJson)) {
            resultList.setData(new ArrayList<>());
        } else {
            List dataList = (List) gson.fromJson(dataJson, com.google.gson.reflect.TypeToken.get(listTypeToken));
            resultList.setData(dataList);
        }
        return resultList;
    }

    public static Result parseResponseList(Response response, Type typeToken) {
        Result result;
        try {
            // The HTTP status itself is compared to the SERVER_ERROR code, and the body is not
            // read in that case.
            if (response.code() == ResultCode.SERVER_ERROR.getCode()) {
                result = new Result();
                result.setCode(ResultCode.SERVER_ERROR.getCode());
                result.setMsg("data error");
            } else {
                // The body is read once here; a null body, an I/O error or malformed JSON all fall
                // through to the catch.
                result = parseResultList(response.body().string(), typeToken);
            }
        } catch (Exception e) {
            result = new Result();
            result.setCode(ResultCode.PARSE_ERROR.getCode());
            result.setMsg("data error");
        }
        return result;
    }


    public static synchronized Result parseResultObject(String responseData, Class objectType) {
        Result<Object> resultObject = (Result) gson.fromJson(responseData, Result.class);
        if (resultObject.getData() == null) {
            // As in the list case, but the message is lowercase "not found".
            if(resultObject.getCode() == -1){
                resultObject.setMsg("not found");
            }
            return resultObject; // nothing to convert when data is null
        }
        // Boolean data stays as Gson produced it and skips the conversion.
        if(resultObject.getData() instanceof Boolean){
            resultObject.setData(resultObject.getData());
        }else {
            Object obj = gson.fromJson(gson.toJson(resultObject.getData()), objectType);
            // wrap maps a primitive class such as int.class to Integer, so the cast also works for
            // primitive targets.
            resultObject.setData(com.google.gson.internal.Primitives.wrap(objectType).cast(obj));
        }
        return resultObject;
    }


    public static Result parseResponseObject(Response response, Class objectType) {
        Result result;
        try {
            if (response.code() == ResultCode.SERVER_ERROR.getCode()) {
                result = new Result();
                result.setCode(ResultCode.SERVER_ERROR.getCode());
                result.setMsg("data error");
            } else {
                result = parseResultObject(response.body().string(), objectType);
            }
        } catch (Exception e) {
            result = new Result();
            result.setCode(ResultCode.PARSE_ERROR.getCode());
            result.setMsg("data error");
        }
        return result;
    }
}
