/*
 * Runs after the submit delay: it closes the wait dialog, collects the base form from child 0, and
 * adds goods parameters from child 1. It then submits the combined map through child 0 with a
 * SubmitCallback.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.utilslibrary.util.ToastUtil;

import java.util.Map;

import io.reactivex.functions.Consumer;

class SubmitConsumer implements Consumer<String> {

    final SubmitClickListener holder;

    SubmitConsumer(SubmitClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void accept(String result) throws Exception {
        holder.fragment.hideWaitDialog();
        // Child 0 must be an ActInputFragment and child 1 a GoodsInputFragment. A cast failure, or
        // any exception from collecting, filling or submitting, is printed and toasted with its
        // message.
        try {
            holder.fragment.submitResult = ((ActInputFragment) holder.fragment.childFragments[0]).collectFormData();
            Map<String, Object> formBodyData = ((GoodsInputFragment) holder.fragment.childFragments[1]).fillFormData(holder.fragment.submitResult);
            ((ActInputFragment) holder.fragment.childFragments[0]).submitForm(formBodyData, new SubmitCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterToast(e.getMessage());
        }
    }
}
