/*
 * Collects stateless members with no shared fields. Static methods print a greeting, eight
 * factories each return a new Date for the current moment, and the throwFailure methods always
 * raise an unchecked exception. The checkClock methods print which way the clock moved between
 * reads, and the spinLoop methods count without a body.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchThree {

public static void sayHello(String[] args){
System.out.println("Hello");
}

public static void sayHelloTwo(String[] args){
System.out.println("Hello");
}

Date createDate(){
// A new Date is returned each time, so a caller can change its copy without affecting any other
// caller.
return new Date();
}

void checkClock(){
long time = System.currentTimeMillis();
// Worked case: time = 500, the second read of 500 fails the < test, and the third read of 500
// matches == and prints the standstill message. Because the reads happen in separate calls, a tick
// between them changes the outcome.
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void throwFailure(){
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

void spinLoopThree(){
for(int i = 0; i < 10; i++){
}
}

Date createDateTwo(){
return new Date();
}

Date createDateThree(){
return new Date();
}

Date createDateFour(){
return new Date();
}

Date createDateFive(){
return new Date();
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

Date createDateSix(){
return new Date();
}

Date createDateSeven(){
return new Date();
}

Date createDateEight(){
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

void spinLoop(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopTwo(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopFour(){
// Like the other spinLoop methods, this counts to ten and returns with no side effect.
for(int i = 0; i < 10; i++){
}
}
}
