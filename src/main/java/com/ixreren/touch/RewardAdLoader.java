/*
 * Ad loader that only passes its context, loader config and ad key to AdLoader.
 */
package com.ixreren.touch;

public class RewardAdLoader extends AdLoader{
    public RewardAdLoader(ActionContext context, LoaderConfig loaderConfig, String adKey) {
        super(context, loaderConfig, adKey);
    }
}
