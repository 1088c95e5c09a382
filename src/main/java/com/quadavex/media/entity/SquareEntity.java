/*
 * Groups one service type of the service square with its display mode and its services. The outer
 * type is a plain holder, while each service is Parcelable so it can be placed in a page's
 * arguments. For that to work, writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.quadavex.media.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A service type of the service square, shown as a grid ("gongge") or a list of its services.
 */
public class SquareEntity {
    private String serviceTypeName;
    private String showType;
    private List<LibraryEntity> libraryList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShowType() {
        return showType;
    }

    public List<LibraryEntity> getLibraryList() {
        return libraryList;
    }

    /**
     * A service: its name, icon and web address. Parcelable, as the tab page's arguments carry it.
     */
    public static class LibraryEntity implements Parcelable {
        private String serviceName;
        private String serviceIcon;
        private String serviceLink;

        public static final Creator<LibraryEntity> CREATOR = new Creator<LibraryEntity>() {
            @Override
            public LibraryEntity createFromParcel(Parcel in) {
                // Fields are read back in the order writeToParcel wrote them: name, icon, link. A
                // new field must be added at the same place in both methods, or values shift into
                // the wrong fields.
                LibraryEntity entity = new LibraryEntity();
                entity.serviceName = in.readString();
                entity.serviceIcon = in.readString();
                entity.serviceLink = in.readString();
                return entity;
            }

            @Override
            public LibraryEntity[] newArray(int size) {
                return new LibraryEntity[size];
            }
        };

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only three strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serviceName);
            dest.writeString(serviceIcon);
            dest.writeString(serviceLink);
        }
    }
}
