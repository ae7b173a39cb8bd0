/*
 * Tests the store finder tab: the region and area spinners, the type and keyword filter panel, and
 * expanding a store row. openStoreTab starts the app and opens the tab, and select changes a
 * spinner by position and waits for the list to update. rows() reads only attached row views,
 * while MainActivity.storeAdapter is read as a static field to count every item in the list.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J15, finding a store by region, area, type and keyword. */
public class StoreTest extends AppTestSupport {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private List<String> rows() {
        return texts(activity.findViewById(R.id.rvstore));
    }

    private void openStoreTab() {
        activity = startApp();
        activity.findViewById(R.id.storeFragment).performClick();
        settle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        settle();
    }

    @Test
    public void regionAndAreaListTheAreasStores() {
        openStoreTab();
        Spinner regions = activity.findViewById(R.id.splocal);
        // Regions are listed with 台北市 first and 台中市 second.
        assertEquals("台北市", regions.getAdapter().getItem(0));
        assertEquals("台中市", regions.getAdapter().getItem(1));
        assertTrue(rows().containsAll(Arrays.asList("信義 3C 旗艦館", "信義維修站", "信義百貨專櫃")));
        select(R.id.sparea, 1);
        // Area position 1 of 台北市 has no stores, so the list is empty and the no-store message
        // shows.
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvnostore).getVisibility());
        select(R.id.splocal, 1);
        // A row's first three texts are type, name and address.
        assertEquals(Arrays.asList("經銷商", "西屯經銷商", "台中市西屯區台灣大道 3 段"), rows().subList(0, 3));
        assertFalse(rows().contains("信義維修站"));
    }

    @Test
    public void typeAndKeywordNarrowTheRowsAndClearBringsThemBack() {
        openStoreTab();
        clickText(screen(), "篩選門市類型與關鍵字");
        tap(R.id.imservicon);
        tap(R.id.imdepartment);
        clickText(screen(), "確認");
        assertTrue(rows().containsAll(Arrays.asList("信義維修站", "信義百貨專櫃")));
        // Choosing the service and department types keeps those stores and drops the 3C store.
        assertFalse(rows().contains("信義 3C 旗艦館"));
        clickText(screen(), "篩選門市類型與關鍵字");
        // Tapping department again turns it off, so the keyword 基隆路 leaves only the service
        // station.
        tap(R.id.imdepartment);
        ((EditText) activity.findViewById(R.id.etsearchstore)).setText("基隆路");
        clickText(screen(), "確認");
        assertEquals(Arrays.asList("維修站", "信義維修站"), rows().subList(0, 2));
        assertEquals(1, MainActivity.storeAdapter.getItemCount());
        clickText(screen(), "篩選門市類型與關鍵字");
        clickText(screen(), "清除");
        // 清除 resets type and keyword, bringing back all three stores.
        assertEquals(3, MainActivity.storeAdapter.getItemCount());
    }

    @Test
    public void rowExpandsToItsContactsAndLinkOpensTheStorePage() {
        openStoreTab();
        assertFalse(rows().contains("全系列家電展示。"));
        clickText(screen(), "信義 3C 旗艦館");
        // Tapping a row expands it to show its description and phone.
        assertTrue(rows().containsAll(Arrays.asList("全系列家電展示。", "02-2345-6789")));
        tap(R.id.ivlink);
        assertEquals("https://www.example.com/store/xinyi", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // Opening the store page also sends code 9, the store tab's code.
        assertTrue(server.logCodes().contains(9));
    }
}
