package com.dalravik.tingting.bean;

/**
 * A choice of the interest survey: id, name and two images (image1 unpicked, image2 picked).
 */
public class LikeBean {
	private int id;
	private String name;
	private int image1;
	private int image2;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getImage1() {
		return image1;
	}

	public void setImage1(int image1) {
		this.image1 = image1;
	}

	public int getImage2() {
		return image2;
	}

	public void setImage2(int image2) {
		this.image2 = image2;
	}
}
