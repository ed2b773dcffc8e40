/*
 * Turns decoded quote and symbol messages into the app's view models. convertMT4Symbol and
 * convertSymbol copy a SymbolItem field by field into MT4Symbol or Symbol, formatting ask and bid
 * to the symbol's digit count. convertPriceEventResponse parses a raw MT4Quota protobuf frame and
 * writes its prices into the socket's cached response for that symbol, so that shared object
 * changes in place.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.basiclib.net.model.oldmodel.mt4.MT4QuotaOuterClass;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.net.model.oldmodel.mt4.SymbolItem;

public class Protobuf2Model {

    /**
     * Maps an instrument type name, compared in upper case, to a code: FOREX 1, INDICES 2, OIL 3,
     * SILVER 5. An empty or null name counts as FOREX, and any other name gives -1.
     */
    private static int convertInsType(String type) {
        int insType;
        if (TextUtils.isEmpty(type)) {
            type = "FOREX";
        } else {
            type = type.toUpperCase();
        }
        switch (type) {
            case "FOREX":
                insType = 1;
                break;
            case "INDICES":
                insType = 2;
                break;
            case "SILVER":
                insType = 5;
                break;
            case "OIL":
                insType = 3;
                break;
            default:
                insType = -1;
                break;
        }
        return insType;
    }

    @NonNull
    public static MT4Symbol convertMT4Symbol(SymbolItem mt4Quota) {
        MT4Symbol mt4Symbol = new MT4Symbol();
        mt4Symbol.setFmId(mt4Quota.getFm_id());
        mt4Symbol.setBrokerId(mt4Quota.getBroker_id());
        // Ask and bid become strings with D decimal places, and D is also kept as the digit count;
        // the long fields are narrowed to int by plain casts.
        mt4Symbol.setAsk(StringUtils.getStringByDigits(mt4Quota.getA(), (int) mt4Quota.getD()));
        mt4Symbol.setBid(StringUtils.getStringByDigits(mt4Quota.getB(), (int) mt4Quota.getD()));
        mt4Symbol.setDigits((int) mt4Quota.getD());
        mt4Symbol.setSymbol(mt4Quota.getS());
        mt4Symbol.setLot_max((int) mt4Quota.getM());
        // A zero minimum lot falls back to the lot step T, so the minimum is only zero when the
        // step is zero too.
        if ((int) mt4Quota.getN() != 0) {
            mt4Symbol.setLot_min((int) mt4Quota.getN());
        } else {
            mt4Symbol.setLot_min((int) mt4Quota.getT());
        }
        mt4Symbol.setLot_step((int) mt4Quota.getT());
        mt4Symbol.setStops_level((int) mt4Quota.getL());
        mt4Symbol.setCurrency(mt4Quota.getC());
        mt4Symbol.setInitmargin(mt4Quota.getIn());
        mt4Symbol.setHedged(mt4Quota.getH());
        mt4Symbol.setTicksize(mt4Quota.getTi());
        mt4Symbol.setTickprice(mt4Quota.getTipr());
        mt4Symbol.setContractsize(mt4Quota.getCo());
        mt4Symbol.setMargincal(mt4Quota.getMa());
        mt4Symbol.setProfitcal(mt4Quota.getP());
        mt4Symbol.setType(mt4Quota.getTy());
        mt4Symbol.setMargin_currency(mt4Quota.getMac());
        mt4Symbol.setLeverage(mt4Quota.getLe());
        // insType is derived from the type name rather than copied, so unrecognised names end up
        // as -1.
        mt4Symbol.setInsType(convertInsType(mt4Quota.getTy()));
        mt4Symbol.setPercentage(mt4Quota.getPe());
        // Miss is true for any nonzero Tr value.
        mt4Symbol.setMiss(mt4Quota.getTr() != 0);
        mt4Symbol.setSymbolType(mt4Quota.getSymbolType());
        mt4Symbol.setChineseName(mt4Quota.getFm_cn());
        mt4Symbol.setBrokeIdSymbolName(mt4Quota.getFm());
        mt4Symbol.setStdLotRate(mt4Quota.getStd_lot_rate());

        mt4Symbol.setSessions(mt4Quota.getSessions());
        return mt4Symbol;
    }

    public static PriceEventResponse convertPriceEventResponse(byte[] bytes) {
        PriceEventResponse response;
        try {
            MT4QuotaOuterClass.MT4Quota mt4Quota = MT4QuotaOuterClass.MT4Quota.parseFrom(bytes);

            // Looks up the existing response for the quote's symbol in the socket's price map. A
            // fresh object is created only when there is no socket or no entry, and that new
            // object is not added to the map here.
            if (NewAppSocket.Manager.Companion.getInstance().getSocket() != null &&
                    NewAppSocket.Manager.Companion.getInstance().getSocket().getPriceMap().get(mt4Quota.getS()) != null) {
                response = NewAppSocket.Manager.Companion.getInstance().getSocket().getPriceMap().get(mt4Quota.getS());
            } else {
                response = null;
            }

            if (response == null) {
                response = new PriceEventResponse();
            }

            // Prices are stored as raw double text without digit formatting, and lutime comes from
            // the quote's T field.
            response.setAsk(String.valueOf(mt4Quota.getA()));
            response.setBid(String.valueOf(mt4Quota.getB()));
            response.setLutime(mt4Quota.getT());
            response.setOffersymb(mt4Quota.getS());
        } catch (Exception e) {
            e.printStackTrace();
            response = new PriceEventResponse();
            response.setAsk(String.valueOf(0));
            response.setBid(String.valueOf(0));
            response.setLutime(0.0);
            response.setOffersymb("unknow");
        }
        return response;
    }

    public static Symbol convertSymbol(SymbolItem symbolItem) {
        Symbol symbol = new Symbol();
        symbol.setFmId(symbolItem.getFm_id());
        symbol.setBrokerId(symbolItem.getBroker_id());
        symbol.setAsk(StringUtils.getStringByDigits(symbolItem.getA(), (int) symbolItem.getD()));
        symbol.setBid(StringUtils.getStringByDigits(symbolItem.getB(), (int) symbolItem.getD()));
        symbol.setDigits((int) symbolItem.getD());
        symbol.setOffersymb(symbolItem.getS());
        symbol.setMaxQuantity(symbolItem.getMaxQuantity());
        symbol.setMinQuantity(symbolItem.getMinQuantity());
        symbol.setMaxTrailingStep(symbolItem.getMaxTrailingStep());
        symbol.setMinTrailingStep(symbolItem.getMinTrailingStep());
        symbol.setCondDistEntryLimit(symbolItem.getCondDistEntryLimit());
        symbol.setCondDistEntryStop(symbolItem.getCondDistEntryStop());
        symbol.setCondDistLimitForTrade(symbolItem.getCondDistLimitForTrade());
        symbol.setCondDistStopForTrade(symbolItem.getCondDistStopForTrade());
        symbol.setBaseUnitSize(symbolItem.getBaseUnitSize());
        symbol.setInsType(symbolItem.getInsType());
        symbol.setLutime(symbolItem.getLutime());
        symbol.setMmr(symbolItem.getMmr());
        // The offer id is the numeric fm_id as a string, and pconcur takes the C field.
        symbol.setOfferid(String.valueOf(symbolItem.getFm_id()));
        symbol.setPconcur(symbolItem.getC());
        symbol.setPointsize(symbolItem.getPointsize());
        symbol.setPipCost(symbolItem.getPipCost());
        symbol.setSymbolType(symbolItem.getSymbolType());
        symbol.setChineseName(symbolItem.getFm_cn());
        symbol.setBrokeIdSymbolName(symbolItem.getFm());
        symbol.setStdLotRate(symbolItem.getStd_lot_rate());

        symbol.setSessions(symbolItem.getSessions());
        return symbol;
    }
}
