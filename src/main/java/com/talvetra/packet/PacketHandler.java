package com.talvetra.packet;

import com.talvetra.bibi.session.Session;

public abstract class PacketHandler {
	public PacketSender sender;
	public boolean cancelled=false;
	public abstract boolean canHandle(Session packet);

	public abstract void execute();
	
	public abstract void complete();
	
	public PacketHandler(PacketSender sender){
		this.sender=sender;
	}
	
	/**
	 * Only sets the flag; nothing here stops a running execute.
	 */
	protected void cancel(){
		cancelled=true;
	}
}
