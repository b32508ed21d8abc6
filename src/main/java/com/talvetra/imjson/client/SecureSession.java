/*
 * Interface for a connection's encryption state, with payload and string encryption, a secret, a
 * version and client and server id lists; TcpConnection treats it as usable only when isReady
 * returns true.
 */
package com.talvetra.imjson.client;

import com.talvetra.imjson.client.packet.Packet;

public interface SecureSession {
    String encryptString(String str);

    byte[] encrypt(byte[] bArr);
    
    byte[] decrypt(byte[] bArr);
    
    int[] getClientIds();
    
    int[] getServerIds();
    
    String getSecret();
    
    int getVersion();
    
    boolean isReady();
    
    void prepare(Packet packet);
    
    void release();
    
    void reset();
    
    void setClientIds(int[] iArr);
    
    void setSecret(String str);
    
    void setServerIds(int[] iArr);
}
