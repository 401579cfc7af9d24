/*
 * Holds independent members and no fields, so no state is shared and calls may come in any order.
 * The static methods print a fixed greeting. The throwFailure methods always end by throwing an
 * unchecked wrapper. The checkClock methods compare successive wall-clock readings, the spinLoop
 * methods run empty loops, and createDate returns the current time.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchOne {

/**
 * The args array is never read, so null or empty input changes nothing; the greeting goes to
 * standard output followed by the platform line separator.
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

void throwFailure(){
try{
// Throwing and catching the checked Exception inside the method means no throws clause is needed;
// the RuntimeException below keeps it as its cause, so callers can reach the "Failed" message
// through getCause().
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void throwFailureTwo(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void checkClock(){
long time = System.currentTimeMillis();
// Each comparison calls currentTimeMillis again rather than reusing one reading. With time = 1000,
// a second reading of 1000 fails this test, and a third reading of 1001 then fails the equality
// test and lands in the final else.
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void throwFailureThree(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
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

void throwFailureFour(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void throwFailureFive(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void spinLoop(){
// The counter runs 0 through 9 with an empty body, so the call changes no state.
for(int i = 0; i < 10; i++){
}
}

void spinLoopTwo(){
for(int i = 0; i < 10; i++){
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

void spinLoopThree(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopFour(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopFive(){
for(int i = 0; i < 10; i++){
}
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

Date createDate(){
// Each call builds a new mutable Date stamped with the current time in milliseconds.
return new Date();
}

void checkClockFive(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void checkClockSix(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}
}
