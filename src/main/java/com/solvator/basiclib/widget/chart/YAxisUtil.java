/*
 * Picks Y-axis bounds and label counts for axes that must include zero, and formats values with K
 * and M suffixes. Each bounds method clamps lowest to at most 0 and highest to at least 0, takes a
 * step from CalculateStepSize, floors the minimum to a multiple of it with getMinValue, then
 * extends the maximum until it covers the highest value.
 */
package com.solvator.basiclib.widget.chart;

import android.util.Pair;

import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.StringUtils;

import kotlin.Triple;

public class YAxisUtil {
    //计算间距

    private static double CalculateStepSize(double range, int targetSteps) {
        // Splits the range into targetSteps - 1 intervals (targetSteps must exceed 1), then rounds
        // the interval up at one power of ten below its magnitude: range 130 with 5 steps gives
        // 32.5, scale 10, 3.25 up to 4, step 40; range 37 gives 9.25 and step 10.
        double valueRange = range / (targetSteps - 1);
        double tempStep = valueRange / Math.pow(10, Math.ceil(Math.log10(valueRange) - 1));
        return Math.ceil(tempStep) * Math.pow(10, Math.ceil(Math.log10(valueRange) - 1));
    }


    /**
     * 格式化数值展示：绝对值达到百万显示为M，达到千显示为K，其余保留两位小数
     */
    public static String formatThousandWithValue(double doubleValue) {

        int v = 1000;


        if (doubleValue <= -1000000 || doubleValue >= 1000000) {
            // Decimals depend on the int remainder: 2,500,000 leaves 500,000 and shows one decimal
            // of 2.5 with M, while 3,000,000 leaves 0 and shows 3 with none.
            return StringUtils.getStringByDigits(doubleValue * 1.0 / (1000 * v), (int) (doubleValue % (1000 * v)) == 0 ? 0 : 1) + "M";
        }

        if (doubleValue <= -1 * v || doubleValue >= v) {
            return StringUtils.getStringByDigits(doubleValue * 1.0 / (v), (int) (doubleValue % (v)) == 0 ? 0 : 1) + "K";

        }


        return DoubleUtil.formatNormalWithRoundModeUp(doubleValue, 2);
    }


    /**
     * 获取最小值
     *
     * @param lowestValue
     * @param stepSize
     * @return
     */

    private static double getMinValue(double lowestValue, double stepSize) {
        // Rounds down to a multiple of stepSize, away from zero for negatives: lowest -13 with
        // step 10 gives -20.
        return (Math.floor(lowestValue / stepSize) * stepSize);
    }

    public static Triple<Float, Float, Integer> setYMaxMin(double highestValue, double lowestValue) {

        return setYMaxMin(highestValue, lowestValue, 5);

    }

    /**
     * 返回y轴最大值和最小值，固定显示5个label
     */
    public static Pair<Float, Float> setYaxisMaxAndMin(double highestValue, double lowestValue) {

        highestValue = DoubleUtil.roundDecimal(2, highestValue);

        lowestValue = DoubleUtil.roundDecimal(2, lowestValue);

        lowestValue = lowestValue > 0 ? 0 : lowestValue;

        highestValue = highestValue < 0 ? 0 : highestValue;


        double valueRange = highestValue - lowestValue;
        double unitRange = Math.abs(valueRange);
        if (unitRange < 0.01) {
            unitRange = 0.01;
        }

        double stepSize = CalculateStepSize(unitRange, 5);


        if (stepSize < 0.01) {
            stepSize = 0.01;
        }

        double minValue = getMinValue(lowestValue, stepSize);
        // Flooring the minimum can leave four steps short of highestValue, so the step is
        // recomputed from the wider span: lowest -1, highest 36 gives step 10 and min -10, 30 <
        // 36, so step becomes 20, min -20, max 60.
        while (minValue + stepSize * 4 < highestValue) {
            stepSize = CalculateStepSize(highestValue - minValue, 5);
            minValue = getMinValue(lowestValue, stepSize);
        }


        double maxValue = minValue + stepSize * 4;
        //指定显示5个label

        return new Pair<>(
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, maxValue))),
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, minValue)))
                );
    }

    public static Triple<Float, Float, Integer> setYaxisMaxAndMinInt(double highestValue, double lowestValue) {

        lowestValue = lowestValue > 0 ? 0 : lowestValue;

        highestValue = highestValue < 0 ? 0 : highestValue;


        double roundedHighest = DoubleUtil.roundDecimal(2, highestValue);

        double roundedLowest = DoubleUtil.roundDecimal(2, lowestValue);

        double valueRange = roundedHighest - roundedLowest;

        double unitRange = Math.abs(valueRange);
        if (unitRange < 1) {
            unitRange = 1;
        }

        // The step is at least 1 and whole, and the floored minimum is then a whole multiple of
        // it, so every label is an integer: highest 7, lowest 0 gives 1.75 per interval, step 2.
        double stepSize = CalculateStepSize(Math.ceil(unitRange), 5);


        if (stepSize < 1) {
            stepSize = 1;
        }

        stepSize = Math.ceil(stepSize);

        double minValue = getMinValue(roundedLowest, stepSize);
        double maxValue = minValue;


        // 至少3个label，且最大值需覆盖未取整的最高值
        int count = 1;
        // Count is the label total, one more than the steps added; with step 2 from 0 towards 7
        // the loop stops at 8 with 5 labels.
        while (count < 3 || maxValue < highestValue) {
            maxValue += stepSize;
            count = count + 1;
        }

        return new Triple<>(
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, maxValue))),
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, minValue))),
                count);
    }


    /**
     * @param highestValue
     * @param lowestValue
     * @param defaultLabelCount
     * @return var1:y轴最大值；var2:y轴最小值；var3:label个数
     */
    public static Triple<Float, Float, Integer> setYMaxMin(double highestValue, double lowestValue, int defaultLabelCount) {
        lowestValue = lowestValue > 0 ? 0 : lowestValue;
        highestValue = highestValue < 0 ? 0 : highestValue;

        double roundedHighest = DoubleUtil.roundDecimal(2, highestValue);

        double roundedLowest = DoubleUtil.roundDecimal(2, lowestValue);

        double valueRange = roundedHighest - roundedLowest;
        double unitRange = Math.abs(valueRange);
        if (unitRange < 0.01) {
            unitRange = 0.01;
        }


        // Here defaultLabelCount only sizes the step; the returned count can differ from it.
        double stepSize = CalculateStepSize(unitRange, defaultLabelCount);


        if (stepSize < 0.01) {
            stepSize = 0.01;
        }

        double minValue = getMinValue(roundedLowest, stepSize);
        double maxValue = minValue;

        // 至少3个label，且最大值需覆盖未取整的最高值
        int count = 1;
        // With both inputs 0 the range and step are raised to 0.01 and the loop still adds two
        // steps, returning max 0.02, min 0 and 3 labels.
        while (count < 3 || maxValue < highestValue) {
            maxValue += stepSize;
            count = count + 1;
        }


        return new Triple<>(
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, maxValue))),
                Float.parseFloat(Double.toString(DoubleUtil.roundDecimal(2, minValue))),
                count);
    }

}
