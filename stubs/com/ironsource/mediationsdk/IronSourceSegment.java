// Stand-in for the IronSource mediation SDK's user segment (keeps what it is given).
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public class IronSourceSegment {
	private Integer age;
	private Integer level;
	private Double iapTotal;
	private Boolean paying;
	private String gender;
	private String segmentName;
	private Long userCreationDate;
	private final Map<String, String> customs = new HashMap<>();

	public void setAge(int age) { this.age = age; }
	public void setLevel(int level) { this.level = level; }
	public void setIAPTotal(double iapTotal) { this.iapTotal = iapTotal; }
	public void setIsPaying(boolean paying) { this.paying = paying; }
	public void setGender(String gender) { this.gender = gender; }
	public void setSegmentName(String segmentName) { this.segmentName = segmentName; }
	public void setUserCreationDate(long userCreationDate) { this.userCreationDate = userCreationDate; }
	public void setCustom(String key, String value) { customs.put(key, value); }

	public Integer getAge() { return age; }
	public Integer getLevel() { return level; }
	public Double getIAPTotal() { return iapTotal; }
	public Boolean getIsPaying() { return paying; }
	public String getGender() { return gender; }
	public String getSegmentName() { return segmentName; }
	public Long getUserCreationDate() { return userCreationDate; }
	public Map<String, String> getCustoms() { return customs; }
}
