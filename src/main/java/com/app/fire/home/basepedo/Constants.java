/*
 * Message type codes for client messages, server messages and server data requests.
 */
package com.app.fire.home.basepedo;

public class Constants {
    public static final int MSG_FROM_CLIENT = 0;//客户端发来的消息
    public static final int MSG_FROM_SERVER = 1;//服务端发来的消息
    public static final int REQUEST_SERVER = 2;//请求服务端数据
}
