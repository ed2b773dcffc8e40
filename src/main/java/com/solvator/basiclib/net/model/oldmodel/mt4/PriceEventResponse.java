/*
 * Holds a parcelable price quote and two static helpers that publish a quote on the default
 * EventBus when no live quote has arrived for a symbol. Each helper looks the symbol up in an
 * OnlineOrderDataManager map. If the app socket already caches a quote for the resolved symbol
 * name, that cached object is posted; otherwise a quote is built from the stored symbol's bid and
 * ask and the caller's lutime. Parcel writing and reading must keep the same field order.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.event.DemoPriceEventResponse;
import com.solvator.basiclib.event.ResetChartEvent;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;

import org.greenrobot.eventbus.EventBus;

/**
 * Bid and ask are kept as strings, while lutime, pointsize and profit are boxed Doubles that may
 * stay null.
 */
public class PriceEventResponse implements Parcelable
{

    /**
     * offersymb : AAPL
     * pconcur : OT
     * bid : 109.02
     * ask : 109.03
     * lutime : 1461832453
     * pointsize : 0.01
     */

    protected String offersymb;
    protected String pconcur;
    protected String bid;
    protected String ask;
    protected Double lutime;
    protected Double pointsize;
    /**
     * profit is parcelled but left out of toString and never set by the helpers below.
     */
    protected Double profit;

    /**
     * Publishes a DemoPriceEventResponse for a symbol found in the demo symbol map; an unknown
     * symbol posts nothing.
     */
    public static void postPriceDemoResponse(String symbol, Double lutime)
    {
        // A null symbol returns before any map lookup, so nothing is posted.
        if (symbol == null)
        {
            return;
        }
        // Any exception during lookup or posting is printed and swallowed, so callers never see a
        // failure and may get no event.
        try
        {
            //如果模拟单没有第一个获取行情的东西，这里就自己发
            if (OnlineOrderDataManager.getInstance() != null
                    && OnlineOrderDataManager.getInstance().getDemoSymbolMap() != null
                    && OnlineOrderDataManager.getInstance().getDemoSymbolMap()
                            .containsKey(symbol))
            {
                MT4Symbol mt4Symbol = OnlineOrderDataManager.getInstance()
                        .getDemoSymbolMap().get(symbol);
                // The key can exist yet map to null; that case also posts nothing.
                if (mt4Symbol == null)
                {
                    return;
                }
                // Built up front as the fallback, then replaced when the socket holds a cached
                // demo quote.
                DemoPriceEventResponse response = new DemoPriceEventResponse();
                // The cache is keyed by mt4Symbol.getSymbol(), not by the caller's symbol
                // argument, so the two may differ.
                if (NewAppSocket.Manager.Companion.getInstance().getAppSocket() != null
                        && NewAppSocket.Manager.Companion.getInstance()
                                .getAppSocket()
                                .getDemoPriceMap()
                                .get(mt4Symbol.getSymbol()) != null)
                {
                    // The cached instance itself is posted, so subscribers receive the same object
                    // the socket map holds.
                    response =
                            NewAppSocket.Manager.Companion.getInstance()
                                    .getAppSocket()
                                    .getDemoPriceMap()
                                    .get(mt4Symbol.getSymbol());
                } else
                {
                    response.setAsk(mt4Symbol.getAsk());
                    response.setBid(mt4Symbol.getBid());
                    response.setOffersymb(mt4Symbol.getSymbol());
                    // The caller's lutime is used only here; a cached quote keeps its own time.
                    response.setLutime(lutime);
                }
                EventBus.getDefault().post(response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Chooses the symbol source by broker type: professional brokers use the Symbol map keyed by
     * offersymb, others use the MT4 map keyed by symbol name.
     */
    public static void postPriceResponse(String symbol, Double lutime)
    {
        try
        {
            //如果实盘没有行情 就自己发
            if (UserManager.isProfessionalBroker())
            {
                // This null check exists only in the professional branch; the MT4 branch passes
                // symbol straight to containsKey.
                if (symbol == null)
                {
                    return;
                }
                if (OnlineOrderDataManager.getInstance() != null
                        && OnlineOrderDataManager.getInstance().getSymbolMap() != null && OnlineOrderDataManager
                        .getInstance().getSymbolMap()
                        .containsKey(symbol))
                {
                    // Symbol here is the plain Symbol type, and its offersymb is the key into the
                    // socket's price map.
                    Symbol overseaSymbol = OnlineOrderDataManager.getInstance()
                            .getSymbolMap().get(symbol);
                    if (overseaSymbol == null)
                    {
                        return;
                    }
                    PriceEventResponse response;
                    if (NewAppSocket.Manager.Companion.getInstance().getAppSocket() != null
                            && NewAppSocket.Manager.Companion.getInstance()
                                    .getAppSocket()
                                    .getPriceMap()
                                    .get(overseaSymbol.getOffersymb()) != null)
                    {
                        // As in the demo helper, the cached map entry is posted as is, not copied.
                        response =
                                NewAppSocket.Manager.Companion.getInstance()
                                        .getAppSocket()
                                        .getPriceMap()
                                        .get(overseaSymbol.getOffersymb());
                    } else
                    {
                        response = new PriceEventResponse();
                        response.setAsk(overseaSymbol.getAsk());
                        response.setBid(overseaSymbol.getBid());
                        response.setOffersymb(overseaSymbol.getOffersymb());
                        response.setLutime(lutime);
                        // Only this fallback sets pconcur; the MT4 fallback leaves it null.
                        response.setPconcur(overseaSymbol.getPconcur());
                    }
                    EventBus.getDefault().post(response);

                }
            } else
            {
                // The MT4 branch needs no broker check because it is the else path of
                // isProfessionalBroker.
                if (OnlineOrderDataManager.getInstance() != null
                        && OnlineOrderDataManager.getInstance()
                                .getMt4SymbolMap() != null
                        && OnlineOrderDataManager.getInstance()
                                .getMt4SymbolMap()
                                .containsKey(symbol))
                {
                    MT4Symbol mt4Symbol = OnlineOrderDataManager.getInstance()
                            .getMt4SymbolMap().get(symbol);
                    if (mt4Symbol == null)
                    {
                        return;
                    }
                    PriceEventResponse response;
                    if (NewAppSocket.Manager.Companion.getInstance().getAppSocket() != null
                            && NewAppSocket.Manager.Companion.getInstance()
                                    .getAppSocket()
                                    .getPriceMap()
                                    .get(mt4Symbol.getSymbol()) != null)
                    {
                        response =
                                NewAppSocket.Manager.Companion.getInstance()
                                        .getAppSocket()
                                        .getPriceMap()
                                        .get(mt4Symbol.getSymbol());
                    } else
                    {
                        // Fallback quote from stored MT4 data, with the caller's lutime as its
                        // time.
                        response = new PriceEventResponse();
                        response.setAsk(mt4Symbol.getAsk());
                        response.setBid(mt4Symbol.getBid());
                        response.setLutime(lutime);
                        response.setOffersymb(mt4Symbol.getSymbol());
                    }
                    // The MT4 branch wraps the quote in ResetChartEvent, so subscribers to
                    // PriceEventResponse itself get nothing from it.
                    EventBus.getDefault().post(new ResetChartEvent(response));
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public String getAsk()
    {
        return ask;
    }

    public String getBid()
    {
        return bid;
    }

    public Double getLutime()
    {
        return lutime;
    }

    public String getOffersymb()
    {
        return offersymb;
    }

    public String getPconcur()
    {
        return pconcur;
    }

    public Double getPointsize()
    {
        return pointsize;
    }

    public Double getProfit()
    {
        return profit;
    }

    public void setAsk(String ask)
    {
        this.ask = ask;
    }

    public void setBid(String bid)
    {
        this.bid = bid;
    }

    public void setLutime(Double lutime)
    {
        this.lutime = lutime;
    }

    public void setOffersymb(String offersymb)
    {
        this.offersymb = offersymb;
    }

    public void setPconcur(String pconcur)
    {
        this.pconcur = pconcur;
    }

    public void setPointsize(Double pointsize)
    {
        this.pointsize = pointsize;
    }

    public void setProfit(Double profit)
    {
        this.profit = profit;
    }

    @Override
    public String toString()
    {
        // profit is not included in this text.
        return "PriceEventResponse{" +
                "offersymb='" + offersymb + '\'' +
                ", pconcur='" + pconcur + '\'' +
                ", bid='" + bid + '\'' +
                ", ask='" + ask + '\'' +
                ", lutime=" + lutime +
                ", pointsize=" + pointsize +
                '}';
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order: offersymb, pconcur, bid, ask, lutime, pointsize, profit; the Parcel
        // constructor must read in this same order.
        dest.writeString(this.offersymb);
        dest.writeString(this.pconcur);
        dest.writeString(this.bid);
        dest.writeString(this.ask);
        // writeValue is used for the boxed Doubles so that null survives the round trip, which
        // writeDouble would not allow.
        dest.writeValue(this.lutime);
        dest.writeValue(this.pointsize);
        dest.writeValue(this.profit);
    }

    /**
     * Empty constructor used by the fallback paths, which then fill the fields through setters.
     */
    public PriceEventResponse()
    {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side would
     * shift every later value.
     */
    protected PriceEventResponse(Parcel in)
    {
        this.offersymb = in.readString();
        this.pconcur = in.readString();
        this.bid = in.readString();
        this.ask = in.readString();
        // readValue returns a boxed value or null, so the cast to Double keeps a missing time as
        // null.
        this.lutime = (Double) in.readValue(Double.class.getClassLoader());
        this.pointsize = (Double) in.readValue(Double.class.getClassLoader());
        this.profit = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this type from a Parcel.
     */
    public static final Creator<PriceEventResponse> CREATOR =
            new Creator<PriceEventResponse>()
            {
                @Override
                public PriceEventResponse createFromParcel(Parcel source)
                {
                    return new PriceEventResponse(source);
                }

                @Override
                public PriceEventResponse[] newArray(int size)
                {
                    // The new array holds only nulls; the framework fills it in.
                    return new PriceEventResponse[size];
                }
            };
}
