// Stand-in for pickerview's OnDismissListener (com.bigkoo.pickerview.listener): told, with the
// picker, when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
