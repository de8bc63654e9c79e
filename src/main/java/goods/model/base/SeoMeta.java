/*
 * Holds an SEO title, description and keywords as plain properties that JPA maps into the table of
 * each entity subclass, next to whatever BaseDomain adds.
 */
package goods.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SeoMeta extends BaseDomain implements Serializable {

	/*SEO属性*/
	@Column(length = 20)
	private String seoTitle;//SEO标题

	private String seoDesc;//SEO描述

	private String seoKeyWords;//SEO关键词

	public String getSeoDesc() {
		return seoDesc;
	}

	public void setSeoDesc(String seoDesc) {
		this.seoDesc = seoDesc;
	}

	public String getSeoKeyWords() {
		return seoKeyWords;
	}

	public void setSeoKeyWords(String seoKeyWords) {
		this.seoKeyWords = seoKeyWords;
	}

	public String getSeoTitle() {
		return seoTitle;
	}

	public void setSeoTitle(String seoTitle) {
		this.seoTitle = seoTitle;
	}
}
