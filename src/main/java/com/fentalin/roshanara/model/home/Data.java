/*
 * Groups three lists from a home reply, read by Gson from the keys Promotions, topten and
 * new_updates into PromotionsItem, ToptenItem and NewUpdatesItem entries.
 */
package com.fentalin.roshanara.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("Promotions")
	private List<PromotionsItem> promotions;

	/**
	 * Key matching is exact and case-sensitive, so a reply using Topten or TopTen leaves this list
	 * null.
	 */
	@SerializedName("topten")
	private List<ToptenItem> topten;

	@SerializedName("new_updates")
	private List<NewUpdatesItem> newUpdates;

	public void setPromotions(List<PromotionsItem> promotions){
		this.promotions = promotions;
	}

	public List<PromotionsItem> getPromotions(){
		return promotions;
	}

	public void setTopten(List<ToptenItem> topten){
		this.topten = topten;
	}

	public List<ToptenItem> getTopten(){
		return topten;
	}

	public void setNewUpdates(List<NewUpdatesItem> newUpdates){
		this.newUpdates = newUpdates;
	}

	public List<NewUpdatesItem> getNewUpdates(){
		return newUpdates;
	}

	/**
	 * Prints each list through its items' own toString, quoted, with a null list shown as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"BanquetsData{" + 
			"promotions = '" + promotions + '\'' + 
			",topten = '" + topten + '\'' + 
			",new_updates = '" + newUpdates + '\'' + 
			"}";
		}
}
