/*
 * Base for ad classes: the constructor keeps the sender and context, then copies the context's
 * storage, view model, tracker and client info into protected fields for subclasses, so factory
 * must be non-null.
 */
package com.ixreren.touch;

public class AdBase {
	public static final String EMPTY = "";
	protected BaseDataSender callback;
	protected ActionContext factory;
	protected StorageDirectories mainInfo;
	protected BaseViewModel sourceInfo;
	protected AdTracker tracker;
	protected ClientInfo clientInfo;
	
	public AdBase(BaseDataSender listener, ActionContext factory) {
		this.callback = listener;
		this.factory=factory;
		this.mainInfo =this.factory.getMainInfo();
		this.sourceInfo = this.factory.getSourceInfo();
		this.tracker = this.factory.getTracker();
		this.clientInfo = this.factory.getClientInfo();
	}

}
