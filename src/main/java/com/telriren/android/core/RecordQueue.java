package com.telriren.android.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RecordQueue {
    // 记录列表
    private List items = new ArrayList();
    // 优先标志，表示队列中是否至少有一个项目包含任一标识符
    private boolean priorityFlag = false;

    public JSONObject buildPayload() {
        if (items.isEmpty()) {
            return null;
        }
        ReportItem selected = null;
        for (ReportItem item : (List<ReportItem>) items) {
            if (item == null) {
                continue;
            }
            if ((hasPriority() && item.primaryKey != null)
                    || (!hasPriority() && item.detail != null)) {
                selected = item;
                break;
            }
        }
        return selected != null ? selected.toJson() : new JSONObject();
    }

    public void enqueue(ReportItem reportItem) {
        if (reportItem == null || reportItem.isEmpty()) {
            return;
        }
        // 包含标识符的 reportItem 插入到队列头部，其余追加到末尾
        if (reportItem.hasAnyIdentifier()) {
            items.add(0, reportItem);
        } else {
            items.add(reportItem);
        }
        // reportItem.hasAnyIdentifier() 返回一个布尔值，表示 reportItem 是否包含任何标识符
        priorityFlag = reportItem.hasAnyIdentifier() | priorityFlag;
    }

    public boolean hasPriority() {
        return priorityFlag;
    }
}
