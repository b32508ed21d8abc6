/*
 * Writes an encoding into the given stream and returns a string result.
 */
package com.talvetra.packet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface PacketEncoder {
	public String encode(ByteArrayOutputStream baos, String token, long seqId,
			long ackId) throws IOException;
}
