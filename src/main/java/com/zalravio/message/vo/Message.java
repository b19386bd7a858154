/*
 * Declares an empty Message class with no fields or methods.
 */
package com.zalravio.message.vo;

public class Message {
}
