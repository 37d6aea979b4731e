/*
 * Doctor record that extends BaseModel with seven String fields, each starting as empty text.
 */
package com.dratato.stampbusiness.mvp.model;

/**
 * One doctor; avatar is a JSON object text holding "url".
 */
public class DoctorModel extends BaseModel {

    private String id = "";
    private String name = "";
    /**
     * title, introduction and description are separate text fields, and their setters impose no
     * length limits.
     */
    private String title = "";
    private String introduction = "";
    private String description = "";
    /**
     * avatar holds raw JSON text rather than a parsed object, so a caller must parse it and read
     * url before showing an image.
     */
    private String avatar = "";
    /**
     * department is plain text here, not a DepartmentModel, so any link to a department record is
     * left to the caller.
     */
    private String department = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
