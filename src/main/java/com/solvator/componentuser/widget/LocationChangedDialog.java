/*
 * Bottom pop-up dialog telling the user that their service area changed. Both constructors inflate
 * the same layout through initViews, then fill the message with SpanUtils and set the button
 * label. The button only dismisses the dialog. One constructor shows a fixed message; the other
 * puts the given area or country name in bold between two resource strings.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.widget.BottomPopDialog;
import com.solvator.componentuser.R;

import org.jetbrains.annotations.NotNull;

public class LocationChangedDialog extends BottomPopDialog {
    private TextView wellButton;
    private TextView contentText;

    /**
     * Both constructors must call this before touching contentText or wellButton, because those
     * fields stay null until the lookups here run.
     */
    private void initViews() {
        setContentView(R.layout.dialog_location_changed);
        View contentView = getContentView();
        wellButton = contentView.findViewById(R.id.tv_well);
        contentText = contentView.findViewById(R.id.tv_content);
        wellButton.setOnClickListener(v -> dismiss());
    }

    public LocationChangedDialog(@NotNull Context context) {
        super(context);
        initViews();
        SpanUtils.with(contentText).append(ResUtils.getString2(R.string.global_service_area_change_content1)).create();
        wellButton.setText(ResUtils.getString2(R.string.Iknow));
    }

    public LocationChangedDialog(@NotNull Context context, String areaOrCountry) {
        super(context);
        initViews();
        // The result reads part1, a size-10 gap, the bold areaOrCountry, a size-10 gap, then
        // part2.
        SpanUtils.with(contentText).append(ResUtils.getString2(R.string.global_service_area_changed1)).appendSpace(10).append(areaOrCountry)
                .setBold().appendSpace(10).append(ResUtils.getString2(R.string.global_service_area_changed2)).create();
        wellButton.setText(ResUtils.getString2(R.string.well));
    }

}
