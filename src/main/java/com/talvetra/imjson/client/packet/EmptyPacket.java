/*
 * Adds nothing to Packet, so it carries only the inherited header, body and tag.
 */
package com.talvetra.imjson.client.packet;

public class EmptyPacket extends Packet {
}
