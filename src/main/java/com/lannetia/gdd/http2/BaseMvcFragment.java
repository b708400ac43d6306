/*
 * Fragment counterpart of BaseMvcActivity, marking BaseCompatFragment as an MvcView without adding
 * behaviour.
 */
package com.lannetia.gdd.http2;

import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;

public abstract class BaseMvcFragment extends BaseCompatFragment implements MvcView {
}
