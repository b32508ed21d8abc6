/*
 * Describes a server node by host, port, weight and measured delay, and orders nodes by weight
 * with the heaviest first.
 */
package com.pelrotia.bibi.im;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务节点
 */
public class NodeAddress implements Comparable<NodeAddress> {
	public String host;
	public int port;// 节点端口号
	public int weight;// 节点权值
	public int delayTime;// 访问耗时
	
	@Override
	public int compareTo(NodeAddress another){
	    return compareWeight(another);
	}
	
	public NodeAddress() {
		
	}

	public NodeAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public boolean isValid() {
		return isValidIpAddress(host);
	}

	public static boolean isValidIpAddress(String host) {
		Pattern compile = Pattern
				.compile("(?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))");
		Matcher matcher = compile.matcher(host);
		return matcher.matches();
	}

	@Override
	public String toString() {
		if (port>0)
		return host+":"+port +"(weight='"+weight+"',delaytime='"+delayTime+"')";
		else
		return host+"(weight='"+weight+"',delaytime='"+delayTime+"')";
	}
	
	/**
	 * Example: weights 5 and 3. The 5-node compared to the 3-node gives -1, so an ascending sort
	 * puts it first.
	 */
	public int compareWeight(NodeAddress nAddress){
	  if(nAddress.weight > weight)	return 1;
	  else if(weight == nAddress.weight) return 0;
	  else return -1;
	}
}
