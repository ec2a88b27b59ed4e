// Stand-in for pickerview's IPickerViewData (com.bigkoo.pickerview.model): an option that gives
// the text a picker shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
