/*
 * Describes one symbol type: an id kept as a String, a sort key, and titles in three locales.
 * Instances order by sort through compareTo, while equals and hashCode go by typeId alone.
 */
package com.solvator.basiclib.data.viewmodel.symbol;

import java.util.Locale;

public class SymbolTypeModel implements Comparable<SymbolTypeModel> {
    private String typeId;
    private int sort;
    private String zhCN;
    private String enUS;
    private String zhHK;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Parses on every call. A null, empty or non-numeric typeId such as "a1" throws
     * NumberFormatException, while "12" gives 12.
     */
    public int getTypeIdInteger() {
        return Integer.parseInt(typeId);
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getZhCN() {
        return zhCN;
    }

    public void setZhCN(String zhCN) {
        this.zhCN = zhCN;
    }

    public String getEnUS() {
        return enUS;
    }

    public void setEnUS(String enUS) {
        this.enUS = enUS;
    }

    public String getZhHK() {
        return zhHK;
    }

    public void setZhHK(String zhHK) {
        this.zhHK = zhHK;
    }

    /**
     * The title in the current locale's language: simplified Chinese for zh-CN, traditional for
     * other Chinese locales, English otherwise.
     */
    public String getSymbolTitle() {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage())) {
            return "CN".equals(locale.getCountry()) ? zhCN : zhHK;
        }
        return enUS;
    }

    @Override
    public int compareTo(SymbolTypeModel o) {
        // Integer.compare avoids the overflow that subtracting sort values could cause. typeId is
        // not consulted, so two models with equal sort compare as 0.
        return Integer.compare(sort, o.sort);
    }

    @Override
    public boolean equals(Object o) {
        // Only typeId counts, so sort and the titles are ignored. A null typeId matches nothing,
        // e.g. two models with typeId "3" and different sort are equal.
        return o instanceof SymbolTypeModel && typeId != null && typeId.equals(((SymbolTypeModel) o).typeId);
    }

    @Override
    public int hashCode() {
        return typeId == null ? 0 : typeId.hashCode();
    }
}
