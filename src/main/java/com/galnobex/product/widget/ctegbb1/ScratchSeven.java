/*
 * Offers stateless methods and no fields, each callable on its own in any order. Three static
 * greeters print to standard output, six createDate methods return the current moment, and four
 * throwFailure methods always raise a wrapped exception. Four checkClock methods report the
 * clock's direction between reads, and three spinLoop methods loop without a body.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchSeven {

public static void sayHello(String[] args){
System.out.println("Hello");
}

/**
 * Static and parameter-independent: args is never read, so any value, null included, gives the
 * same output.
 */
public static void sayHelloTwo(String[] args){
System.out.println("Hello");
}

public static void sayHelloThree(String[] args){
System.out.println("Hello");
}

void checkClock(){
// The first branch needs a later reading below the baseline, so it is reached only after a
// backward clock adjustment; otherwise equality or forward movement decides the message.
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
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

Date createDate(){
return new Date();
}

Date createDateTwo(){
return new Date();
}

void throwFailure(){
try{
// The thrown RuntimeException has the checked Exception as its cause, so its message and stack
// trace stay available to whoever catches the wrapper.
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

Date createDateThree(){
return new Date();
}

void spinLoop(){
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

void spinLoopTwo(){
for(int i = 0; i < 10; i++){
}
}

Date createDateFour(){
return new Date();
}

void throwFailureThree(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void throwFailureFour(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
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

Date createDateFive(){
return new Date();
}

void checkClockFour(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void spinLoopThree(){
for(int i = 0; i < 10; i++){
}
}

Date createDateSix(){
// Returns a new mutable Date for the time of the call; changing it affects only that caller.
return new Date();
}
}
