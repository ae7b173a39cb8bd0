/*
 * A bottom sheet dialog that opens at full height and cannot be swiped away. After the normal
 * show, it stretches the sheet container to the parent's height, puts its behavior in the expanded
 * state, and snaps the sheet back to expanded whenever a drag starts.
 */
package com.zennolor.panasonic.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zennolor.panasonic.R;

public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // 设置 bottom sheet 展开高度
        super.show();
        // This runs after super.show() because the sheet container is only found once the dialog
        // content has been built. design_bottom_sheet is the id the Material library gives that
        // container.
        View bottomSheet = findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        // The peek height is in pixels, and 3000 is large enough that the collapsed position is
        // not a short strip.
        behavior.setPeekHeight(3000);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // 设置 bottom sheet 不允许向下滑动消失
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When a drag begins, setting the state to expanded again cancels it, so the sheet
                // never slides down to hide itself. Each call to show() adds another such callback
                // to the behavior.
                if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

}
