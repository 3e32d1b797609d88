/*
 * Maps a chat history reply whose data object wraps message_list, a list of LetterChatMessage
 * entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.LetterChatMessage;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class GetChatResponse extends BaseResponse {
	public class ChatsInfos{
		@Expose
		public ArrayList<LetterChatMessage> message_list;
	}
	@Expose
	public ChatsInfos data;

}
