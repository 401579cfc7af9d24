/*
 * Groups members that keep no fields and never call one another. Greetings are printed to standard
 * output, several factories each return a fresh Date for the moment of the call, and the
 * throwFailure methods always throw. Two clock comparisons and a few empty loops make up the rest.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchTwo {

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

Date createDate(){
return new Date();
}

/**
 * Never returns normally: the checked Exception is caught at once and rethrown inside a
 * RuntimeException that keeps it as the cause.
 */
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

Date createDateThree(){
return new Date();
}

void throwFailureTwo(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void throwFailureThree(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}

void checkClock(){
long time = System.currentTimeMillis();
// This branch is taken only if the wall clock is set back between the first and second readings;
// otherwise the later reads decide between equal and forward.
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

Date createDateFour(){
return new Date();
}

void spinLoopThree(){
for(int i = 0; i < 10; i++){
}
}

Date createDateFive(){
return new Date();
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

void spinLoop(){
// Ten empty iterations; nothing is left changed when the call returns.
for(int i = 0; i < 10; i++){
}
}

void spinLoopTwo(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopFour(){
for(int i = 0; i < 10; i++){
}
}

void throwFailureFour(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
}
}
