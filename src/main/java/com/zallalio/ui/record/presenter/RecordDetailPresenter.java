/*
 * Declares a presenter bound to RecordDetailView that adds nothing to BasePresenter.
 */
package com.zallalio.ui.record.presenter;

import com.zallalio.base.BasePresenter;

import views.RecordDetailView;

public class RecordDetailPresenter extends BasePresenter<RecordDetailView> {
}
