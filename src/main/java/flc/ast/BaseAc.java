package flc.ast;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: the layout from onCreate(), its binding in mDataBinding, then
 * initView() and initData().
 */
public abstract class BaseAc<DB> extends BaseNoModelActivity<DB> {
}
