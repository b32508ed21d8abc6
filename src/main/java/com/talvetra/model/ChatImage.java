package com.talvetra.model;

/**
 * The image part of a chat message, kept with the message's JSON.
 */
public class ChatImage {
}
