package com.solvator.basiclib.widget.emoji;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoticon sets by category. The sets themselves did not come with the source, so there
 * are none.
 */
public class EmoticonsData {

    private static final Map<String, List<EmoticonsModel>> MAP = new LinkedHashMap<>();

    public static Map<String, List<EmoticonsModel>> getMap() {
        return MAP;
    }

    public static List<EmoticonsModel> getEmoticonsModels() {
        List<EmoticonsModel> all = new ArrayList<>();
        for (List<EmoticonsModel> list : MAP.values()) all.addAll(list);
        return all;
    }

    /** the image of the named emoticon, 0 when there is none */
    public static int getImageResByName(String name) {
        for (List<EmoticonsModel> list : MAP.values()) {
            for (EmoticonsModel model : list) {
                if (model.getName().equals(name)) return model.getImageRes();
            }
        }
        return 0;
    }
}
