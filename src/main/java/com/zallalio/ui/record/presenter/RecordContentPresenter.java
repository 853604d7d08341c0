/*
 * Builds paged record queries for deposit, withdrawal or swap history and reshapes a returned list
 * into day groups for display. requestRecords collects the filters into a map, serializes it with
 * Gson and sends it to the matching AppApi call. Each call also passes a RecordListCallback that
 * receives this presenter and a tag of 0, 1 or 2. The public pageNo, loadingMore and records
 * fields hold the paging state, and refreshRecords resets them before asking for page one again.
 */
package com.zallalio.ui.record.presenter;

import android.text.TextUtils;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.Record;
import com.zallalio.net.AppApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.OperationStatus;
import app.account.TransactionType2;

import callbacks.RecordListCallback;

import datetime.DateUtils;

import app.util.ResultParser;

import app.record.RecordListView;

public class RecordContentPresenter extends BasePresenter<RecordListView> {

    public int pageNo = 1; //加载页码
    public boolean loadingMore;
    /**
     * Final, so refreshRecords empties this same list instead of replacing it, and any holder of
     * the reference sees the clear.
     */
    public final ArrayList records = new ArrayList();



    /**
     * Fills each record's local time, day and hour, then returns a flat list: a day header string,
     * that day's records, then Integer 0 after the day's last record. Every element must be a
     * Record.AbsRecord, and DateUtils.formatDate must give "day hour" with a single space. An
     * empty list returns empty.
     */
    public static ArrayList groupByDay(ArrayList list){
        for(Object r : list){
            if(r instanceof Record.AbsRecord){
                Record.AbsRecord record = (Record.AbsRecord) r;
                String localTime = DateUtils.formatDate(record.getCreateTime());
                record.setLocalTime(localTime);
                String[] split = record.getLocalTime().split(" ");
                record.setDay(split[0]);
                record.setHour(split[1]);
            }

        }
        // Example: records r1, r2 on day A and r3 on day B give [A, r1, r2, 0, B, r3, 0], with
        // setEnd(true) on r2 and r3.
        ArrayList<Object> dayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Record.AbsRecord abi = (Record.AbsRecord) list.get(i);
            if (i == 0){
                dayList.add(abi.getDay());
            }else {
                // A header is added only when the day differs from the previous record's, so input
                // with days A, B, A gives three groups.
                if(!((Record.AbsRecord)list.get(i -1)).getDay().equals(abi.getDay())){
                    dayList.add(abi.getDay());
                }
            }
            dayList.add(abi);
            if(i+1 < list.size()){
                // Looks one record ahead: this record closes its group when the next one has
                // another day.
                if(!((Record.AbsRecord)list.get(i +1)).getDay().equals(abi.getDay())){
                    abi.setEnd(true);
                    dayList.add(0);
                }
            } else {
                // The last record always closes its group, so the result never ends without a 0
                // marker.
                abi.setEnd(true);
                dayList.add(0);
            }
        }
        return dayList;
    }

    public final void requestRecords(TransactionType2 transactionType, OperationStatus operationStatus, String currencyCode, String startTime, String endTime) {
        String formatStart = DateUtils.formatTime(startTime, false);
        String formatEnd = DateUtils.formatTime(endTime, true);

        Map<String, Object> params = new HashMap<>();
        // Each filter is sent only when present; status and currency go as single-element lists.
        if (operationStatus != null){
            params.put("status", List.of(operationStatus.getCode()));
        }
        if (!TextUtils.isEmpty(currencyCode)) {
            params.put("currencyCode", List.of(currencyCode));
        }
        if (!TextUtils.isEmpty(formatStart)) {
            params.put("startTime", formatStart);
        }
        if (!TextUtils.isEmpty(formatEnd)) {
            params.put("endTime", formatEnd);
        }
        AppApi api = AppApi.instance;
        // pageNo is sent as it stands; this method neither advances it nor touches records.
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        // Any type other than DEPOSIT or WITHDRAWAL, null included, falls through to the swap
        // query.
        if (transactionType == TransactionType2.DEPOSIT) {
            String body = ResultParser.gson.toJson(params);
            api.getDepositRecord(body, new RecordListCallback(this, 0));
        } else if (transactionType == TransactionType2.WITHDRAWAL) {
            String body = ResultParser.gson.toJson(params);
            api.getWithdrawalRecord(body, new RecordListCallback(this, 1));
        } else {
            // Must be put before toJson, because the body is built from the map at that moment; it
            // is true only when a currency filter is given.
            params.put("isBoth", !TextUtils.isEmpty(currencyCode));
            String body = ResultParser.gson.toJson(params);
            api.getSwapRecord(body, new RecordListCallback(this, 2));
        }

    }

    public final void refreshRecords(TransactionType2 transactionType, OperationStatus operationStatus, String currencyCode, String startTime, String endTime){
        // Resetting first makes the request ask for page 1, with records emptied and loadingMore
        // cleared.
        pageNo = 1;
        loadingMore = false;
        records.clear();
        requestRecords(transactionType, operationStatus, currencyCode, startTime, endTime);
    }

}
