/*
 * Defines independent members with no fields, so nothing carries over between calls. Four static
 * greeters print to standard output. Six throwFailure methods turn a locally thrown checked
 * exception into a RuntimeException. Six checkClock methods each take a baseline time and then
 * read the clock again for every comparison, printing one of three messages. The createDate
 * methods each return a fresh Date.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchFive {

/**
 * The array parameter is ignored; every call prints the same single line.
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

void checkClock(){
// The baseline is read once, then compared with up to two fresh readings. For example, with time =
// 2000, readings of 2001 and 2002 skip the first two branches and print the forward message, while
// 2000 and 2000 print the standstill message.
long time = System.currentTimeMillis();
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
// Wrapping turns the checked exception into an unchecked one, so callers need no try block; the
// stack trace shows both the wrapper and the original.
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

Date createDate(){
// Every call allocates a new Date holding milliseconds since the epoch at the time of
// construction.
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

Date createDateTwo(){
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

Date createDateThree(){
return new Date();
}

void throwFailureSix(){
try{
throw new Exception("Failed");
}catch(Exception e){
throw new RuntimeException(e);
}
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

Date createDateFour(){
return new Date();
}

void checkClockSix(){
// As in the methods above, only one of the three messages prints per call, chosen by the first
// comparison that holds.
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
