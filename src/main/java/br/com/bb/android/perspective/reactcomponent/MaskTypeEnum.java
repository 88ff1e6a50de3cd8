/*
 * Maps mask identifiers to constants; getByType matches case-insensitively in declaration order,
 * so "none" gives NONE rather than DEFAULT, and null or unknown identifiers give DEFAULT.
 */
package br.com.bb.android.perspective.reactcomponent;

public enum MaskTypeEnum {
	NONE	   ("none"), 
	CHEQUE	   ("cheque"),
	DEFAULT	   ("none"),
	DOCUMENT   ("document"),
	RG         ("rg");

	private String type;
	
	MaskTypeEnum(String idMaskType){
		type = idMaskType;
	}
	
	public String getType(){
		return type;
	}
	 
	public static MaskTypeEnum getByType(String idMaskType) {
		MaskTypeEnum ret = DEFAULT;
		
		for (MaskTypeEnum maskType : MaskTypeEnum.values()) {
			if (maskType.getType().equalsIgnoreCase(idMaskType)) {
				ret = maskType;
				break;
			}
		}
		return ret;
	}
}
