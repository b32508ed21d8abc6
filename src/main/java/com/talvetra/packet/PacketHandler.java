package com.talvetra.packet;

import com.talvetra.bibi.client.ImClient;
import com.talvetra.bibi.client.Sender;

public abstract class PacketHandler {
	public SendMode mode;
	public boolean cancelled=false;

	/**
	 * Sends over the client and waits for the reply; true leads to execute(), false to complete().
	 */
	public boolean canHandle(ImClient client) {
		return send(client);
	}

	public boolean send(Sender sender) {
		return false;
	}

	public abstract void execute();
	
	public abstract void complete();
	
	public PacketHandler(SendMode mode){
		this.mode=mode;
	}
	
	/**
	 * Only sets the flag; nothing here stops a running execute.
	 */
	protected void cancel(){
		cancelled=true;
	}
}
