/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class SubBrokersBean {
}
