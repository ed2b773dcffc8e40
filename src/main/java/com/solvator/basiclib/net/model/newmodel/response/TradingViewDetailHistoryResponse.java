package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** K-line history in the TradingView history layout: parallel arrays of bar time (seconds), open, high, low, close, volume. */
public class TradingViewDetailHistoryResponse {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public long[] t;
        public double[] o;
        public double[] h;
        public double[] l;
        public double[] c;
        public double[] v;
    }

    /** The bars of the response merged with the ones already held, one per time, in time order; a new bar replaces an old one of the same time. */
    public static List<SymnbolKLineModel> convertMt4SymnbolKLineModels(TradingViewDetailHistoryResponse response, List<SymnbolKLineModel> old) {
        TreeMap<Long, SymnbolKLineModel> byTime = new TreeMap<>();
        if (old != null) {
            for (SymnbolKLineModel model : old) {
                byTime.put(Long.parseLong(model.getTimeRang()), model);
            }
        }
        Data d = response == null ? null : response.data;
        if (d != null && d.t != null) {
            for (int i = 0; i < d.t.length; i++) {
                SymnbolKLineModel model = new SymnbolKLineModel();
                model.setTimeRang(String.valueOf(d.t[i]));
                model.setOpeningQuotation(d.o[i]);
                model.setHighest(d.h[i]);
                model.setMinimum(d.l[i]);
                model.setClosingQuotation(d.c[i]);
                if (d.v != null) {
                    model.setVolume(String.valueOf(d.v[i]));
                }
                byTime.put(d.t[i], model);
            }
        }
        return new ArrayList<>(byTime.values());
    }
}
