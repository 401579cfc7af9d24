/*
 * Empty marker class that carries no data, only its type.
 */
package com.galnobex.app.event;

public class ClassifyEvent {
}
