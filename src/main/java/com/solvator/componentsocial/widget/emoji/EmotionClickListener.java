/*
 * Callback for a tapped emoticon; isDel marks the appended delete entry.
 */
package com.solvator.componentsocial.widget.emoji;

import com.solvator.basiclib.widget.emoji.EmoticonsModel;

public interface EmotionClickListener{
    public void onClick(EmoticonsModel emoticon, boolean isDel);

}
