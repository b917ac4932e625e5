/*
 * Checks that ListViewHelper.setListViewHeightBasedOnChildren sets a list's height to its rows
 * plus the dividers between them. There are three rows of minimum height 50 and a divider of 2, so
 * 3 × 50 + 2 × 2 = 154. Only two dividers count, since none follows the last row.
 */
package com.lorsalor.mallhelper.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListViewHelperTest {

    @Test
    public void heightIsTheItemsPlusTheDividersBetweenThem() {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        // The starting height of 10 makes sure the asserted 154 was written by the helper.
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
        list.setDividerHeight(2);
        list.setAdapter(new ArrayAdapter<String>(context, 0, new String[] {"a", "b", "c"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(context);
                item.setMinimumHeight(50);
                return item;
            }
        });
        ListViewHelper.setListViewHeightBasedOnChildren(list);
        assertEquals(154, list.getLayoutParams().height);
    }
}
