/*
 * Provides fieldless, independent methods that can be called in any order. Five static greeters
 * print the same line, and the checkClock methods classify the wall clock as going back, unchanged
 * or forward across repeated reads. The throwFailure methods always throw a wrapped checked
 * exception, the createDate methods return the current time, and the spinLoop methods loop without
 * a body.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchFour {

/**
 * Being static, it needs no instance; args may be null because it is never touched.
 */
public static void sayHello(String[] args){
System.out.println("Hello");
}

public static void sayHelloTwo(String[] args){
System.out.println("Hello");
}

public static void sayHelloThree(String[] args){
System.out.println("Hello");
}

public static void sayHelloFour(String[] args){
System.out.println("Hello");
}

public static void sayHelloFive(String[] args){
System.out.println("Hello");
}

void checkClock(){
long time = System.currentTimeMillis();
// This first branch fires only when a later reading is smaller, which requires the wall clock to
// be adjusted backward; currentTimeMillis permits that.
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

Date createDate(){
return new Date();
}

void throwFailure(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

Date createDateTwo(){
return new Date();
}

void spinLoop(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopTwo(){
for(int i = 0; i < 10; i++){
}
}

void throwFailureTwo(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void spinLoopThree(){
for(int i = 0; i < 10; i++){
}
}

void throwFailureThree(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void spinLoopFour(){
for(int i = 0; i < 10; i++){
}
}

void checkClockTwo(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void checkClockThree(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void throwFailureFour(){
try{
// The catch always runs because the try throws unconditionally, so every throwFailure method here
// behaves the same way.
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

Date createDateThree(){
return new Date();
}

Date createDateFour(){
// The time is captured when the Date is constructed, so two calls in the same millisecond return
// equal values.
return new Date();
}
}
