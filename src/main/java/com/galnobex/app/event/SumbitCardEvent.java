/*
 * Marker class with only an empty constructor and no data.
 */
package com.galnobex.app.event;

public class SumbitCardEvent {
    public SumbitCardEvent(){

    }
}
