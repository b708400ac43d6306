/*
 * Starts ActActivity from the fragment's context, with no extras, when the sign-up footer button
 * is tapped.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.content.Intent;
import android.view.View;

import com.lannetia.gdd.ui.activity.activi.ActActivity;

class SignUpClickListener implements View.OnClickListener {
  final GoodsInfoFragment fragment;

  SignUpClickListener(GoodsInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.context.startActivity(new Intent(fragment.context, ActActivity.class));
  }
}
