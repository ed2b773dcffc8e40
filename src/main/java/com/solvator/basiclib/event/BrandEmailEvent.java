/*
 * Event with one public email field, set from the constructor argument, which replaces the field's
 * initializer.
 */
package com.solvator.basiclib.event;

public class BrandEmailEvent {

    public String email ="";
    public BrandEmailEvent(String email){
        this.email=email;
    }

}
