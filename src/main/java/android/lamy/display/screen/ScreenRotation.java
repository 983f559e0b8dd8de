/*
 * Right-angle screen rotations with their degrees; D_Unknow carries -1.
 */
package android.lamy.display.screen;

public enum ScreenRotation {
	D_0(0), D_90(90), D_180(180), D_270(270), D_Unknow(-1);

	private int  degree;

	ScreenRotation(int degree){
		this.degree = degree;
	}
	public int degree(){
		return degree;
	}
}
