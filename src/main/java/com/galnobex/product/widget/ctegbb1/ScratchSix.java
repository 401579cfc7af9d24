/*
 * Contains fieldless methods that share no state and call nothing else in the class, so their
 * order does not matter. One static greeter prints a line. Eight checkClock methods compare a
 * stored reading of the wall clock with later readings and report the result. Six spinLoop methods
 * iterate ten times with no body, three throwFailure methods always throw, and two createDate
 * methods return the current time.
 */
package com.galnobex.product.widget.ctegbb1;

import java.util.Date;

public class ScratchSix {

/**
 * No argument is read; the output is always the same greeting.
 */
public static void sayHello(String[] args){
System.out.println("Hello");
}

void checkClock(){
// Only the first read is stored. The == test uses a third read, so with time = 700, a second read
// of 700 and a third of 701 print the forward message even though the clock had not moved at the
// second read.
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
// The loop variable stays local and the body is empty, so nothing outside the method observes the
// call.
for(int i = 0; i < 10; i++){
}
}

void throwFailure(){
// Control always reaches the catch, which rethrows as a RuntimeException with the original as its
// cause, so the method can never complete normally.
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

Date createDate(){
// The Date comes from the time of construction, and each call gets its own instance.
return new Date();
}

void throwFailureThree(){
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

void spinLoopFour(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopFive(){
for(int i = 0; i < 10; i++){
}
}

void spinLoopSix(){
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

Date createDateTwo(){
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

void checkClockSeven(){
long time = System.currentTimeMillis();
if(System.currentTimeMillis() < time){
System.out.println("Time travelling, woo hoo!");
}else if (System.currentTimeMillis() == time){
System.out.println("Time stood still!");
}else {
System.out.println("Ok, time still moving forward");
}
}

void checkClockEight(){
// Same three-way check as the other checkClock methods; at most three clock reads are taken per
// call.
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
